/*
 * Reconciles redeemed points for each indicador: when a CPF's redemption total exceeds the sum of
 * the redeemed fields on its points, the gap is spread over the available points in list order,
 * saving each changed point. main loops over every Indicador, skips any whose redemption extract
 * is null or empty, and adds up the counts that atualizar returns.
 */
package br.com.brarania.faturamento.main;

import br.com.brarania.faturamento.dao.IndicadorDAO;
import br.com.brarania.faturamento.dao.PontoFenaconDAO;
import br.com.brarania.faturamento.dao.impl.AbstractDAOImpl;
import br.com.brarania.faturamento.dao.impl.IndicadorDAOImpl;
import br.com.brarania.faturamento.dao.impl.PontoFenaconDAOImpl;
import br.com.brarania.faturamento.vo.Indicador;
import br.com.brarania.faturamento.vo.PontoFenacon;

import java.util.List;

public class AtualizarValorResgatado {

	public static void main(String[] args) {

		PontoFenaconDAO pontoFenaconDAO = new PontoFenaconDAOImpl();
		IndicadorDAO indicadorDAO = new IndicadorDAOImpl();
		AtualizarValorResgatado atualizarValorResgatado = new AtualizarValorResgatado();
		
		List<Indicador> todosIndicadores;
		List<PontoFenacon> pontosResgate;
		int contador = 0;

		System.out.println("==================Início da rotina de atualização.==================");
		todosIndicadores = indicadorDAO.buscaTodos();
		for (Indicador ind : todosIndicadores) {
			long cpf = ind.getCpf();
			pontosResgate = pontoFenaconDAO.extratoPorCpfPorResgate(cpf);
			if(pontosResgate != null && !pontosResgate.isEmpty()){
				contador += atualizarValorResgatado.atualizar(String.valueOf(cpf));
			}
		}
		System.out.println("==================Fim da rotina de atualização.==================");
		System.out.println("Atualizados "+contador+" registros.");
	}

	/**
	 * Returns how many points were saved for the CPF; 0 when it has no available points or no gap.
	 */
	public int atualizar(String cpf){
		
		int contador = 0;
		List<PontoFenacon> pontos;
		PontoFenacon pontoAtualizar;
		PontoFenaconDAO dao = new PontoFenaconDAOImpl();
		
		pontos = dao.buscarPontosDisponives(Long.valueOf(cpf));
		
		Double valorTotalResgates = dao.buscarTotalPontosResgatados(Long.valueOf(cpf));
		Double totalCampoValorResgatado = dao.buscarTotalCampoPontosResgatados(Long.valueOf(cpf));
		
		if(!pontos.isEmpty()){
			// A null redemption total leaves everything unchanged; totalCampoValorResgatado is
			// unboxed here, which throws if it is null.
			if(valorTotalResgates != null && valorTotalResgates > totalCampoValorResgatado){
				
				System.out.println("CPF indicador: "+cpf);
				
				System.out.println("Valor total de resgates está maior que o campo valor resgatado. Diferença: "+(valorTotalResgates.doubleValue() - totalCampoValorResgatado.doubleValue()));
				
				double valorTotal = valorTotalResgates-totalCampoValorResgatado;
				int i =0;
				// Stops at the end of the points if the available balances are smaller than the gap.
				while(valorTotal > 0 && i < pontos.size()){
					pontoAtualizar = pontos.get(i);
					double pontosDisponiveis = pontoAtualizar.getValorPontos()-pontoAtualizar.getValorResgatado();
					// pontos sem saldo disponivel sao ignorados
					if(!(pontosDisponiveis <= 0)){
						// Example: gap 30 and a point of 100 with 80 redeemed gives 20 available,
						// so the third branch raises redeemed to 100 and leaves a gap of 10 for
						// the next point.
						if(pontosDisponiveis >= valorTotal ){
							pontoAtualizar.setValorResgatado(pontoAtualizar.getValorResgatado()+valorTotal);
							valorTotal = valorTotal - valorTotal;
						}else if(pontoAtualizar.getValorResgatado() <= 0.0){
							pontoAtualizar.setValorResgatado(pontosDisponiveis);
							valorTotal = valorTotal - pontosDisponiveis;
						}else if (pontosDisponiveis <= valorTotal) {
							pontoAtualizar.setValorResgatado(pontoAtualizar.getValorResgatado() + pontosDisponiveis);
							valorTotal = valorTotal - pontosDisponiveis;
						}else{
							pontoAtualizar.setValorResgatado(valorTotal);
							valorTotal = valorTotal - valorTotal;
						}
						// Each changed point is saved and counted at once, before the next point
						// is read.
						new AbstractDAOImpl<PontoFenacon, Long>(PontoFenacon.class).modifica(pontoAtualizar);
						contador++;
						System.out.println("Ponto Atualizado."+pontoAtualizar.getId());
					}
					i++;
				}
				

			}
		}else{
			System.out.println("Sem alterações");
		}
		return contador;
	}
	
}
